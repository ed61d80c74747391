package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's dislike reason (FilterWord): a named reason a user may pick.
 */
public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
