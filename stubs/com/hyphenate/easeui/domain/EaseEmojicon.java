// Stand-in for the EaseUI kit's com.hyphenate.easeui.domain.EaseEmojicon: a big expression (name + id).
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String name;
    private final String identityCode;

    public EaseEmojicon(String name, String identityCode) {
        this.name = name;
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
