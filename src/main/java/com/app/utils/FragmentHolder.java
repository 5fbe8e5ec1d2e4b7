/*
 * Immutable holder of a fragment, its host, an int type and a flag, all set once in the
 * constructor.
 */
package com.app.utils;

public final class FragmentHolder {

    public final Object fragment;
    public final Object host;
    public final int type;
    public final boolean flag;

    public FragmentHolder(Object fragment, Object host, int type, boolean flag) {
        this.fragment = fragment;
        this.host = host;
        this.type = type;
        this.flag = flag;
    }
}
