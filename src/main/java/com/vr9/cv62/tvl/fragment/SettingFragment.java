/*
 * Settings tab with three rows. Two of them start a screen directly, and the privacy row goes
 * through openPrivacyPolicy, which records the remote policy address before starting UrlActivity.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.RenameActivity;
import com.vr9.cv62.tvl.UrlActivity;

public class SettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.tv_precautions).setOnClickListener(v -> startActivity(new Intent(getActivity(), PrecautionsActivity.class)));
        view.findViewById(R.id.tv_rename).setOnClickListener(v -> startActivity(new Intent(getActivity(), RenameActivity.class)));
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> openPrivacyPolicy());
        return view;
    }

    /**
     * The remote PrivacyPolicy value is the policy's address. Storing it as seen clears the tag
     * that MainActivity.onResume shows while the two differ.
     */
    public final void openPrivacyPolicy() {
        // Empty string when the remote value is missing, and that empty value is stored as well.
        String privacyPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
        PreferenceUtil.put("PrivacyPolicy", privacyPolicy);
        // The Intent below carries no extras, so this write happens before startActivity.
        PreferenceUtil.put("myUrl", privacyPolicy);
        startActivity(new Intent(getActivity(), UrlActivity.class));
    }
}
