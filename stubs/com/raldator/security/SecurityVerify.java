// Stand-in for the maker's licence check (com.raldator.security). It always refuses: there is no
// key, setting or date that passes it.
package com.raldator.security;

public class SecurityVerify {

    public static boolean securityPackageName(String packageName, String key) {
        return false;
    }
}
