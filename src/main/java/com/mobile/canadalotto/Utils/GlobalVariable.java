package com.mobile.canadalotto.Utils;

public class GlobalVariable {

    /**
     * Shared mutable counter with no synchronization, so it should only be changed from one
     * thread.
     */
    public static int count=0;
}
