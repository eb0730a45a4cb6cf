/*
 * A city picker launched for a result. A tap ends with RESULT_OK after the choice is saved.
 * Leaving with back returns RESULT_CANCELED and stores nothing.
 */
package com.raldator.weather.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.raldator.weather.ui.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * City list with a search box; choosing a city stores it as "select_city", sets "isSelectBack" so
 * the weather screen reloads on return, and closes.
 */
public class SearchListActivity extends Activity {

    /**
     * The request code comes back to the caller's onActivityResult, so it must differ from the
     * other codes that caller uses.
     */
    public static void starThis(Activity activity, int code) {
        activity.startActivityForResult(new Intent(activity, SearchListActivity.class), code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.weather_cities));
        ListView cityList = findViewById(R.id.lv_city);
        cityList.setAdapter(adapter);
        // getItem reads from the adapter's current, possibly filtered, list, so a position in the
        // narrowed rows still maps to the city that was shown.
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            // The preferences are written before setResult and finish, so the caller sees them
            // when it resumes.
            PreferenceUtil.put("select_city", adapter.getItem(position));
            PreferenceUtil.put("isSelectBack", true);
            setResult(RESULT_OK);
            finish();
        });
        EditText search = findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ArrayAdapter filters off the UI thread and swaps in the matching rows when it is
                // done. Empty text restores the whole array.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
