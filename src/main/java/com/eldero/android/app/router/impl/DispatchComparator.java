/*
 * A Comparator that hands each compare call to one of three static compareWith methods. A fixed
 * selector picks the method, and the call passes along the stored BinaryFunction and both operands
 * unchanged.
 */
package com.eldero.android.app.router.impl;

import com.eldero.android.app.router.impl.application.ModuleManager;
import com.eldero.android.app.router.impl.service.ServiceManager;

import java.util.Comparator;

import function.BinaryFunction;

public final class DispatchComparator implements Comparator {
    public final BinaryFunction source;
    public final int selector;

    public DispatchComparator(int selector, BinaryFunction source) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Selector 0 goes to RouterCenter and 1 goes to ModuleManager. Any other value, including
        // a negative one, falls through to ServiceManager.
        switch (selector) {
            case 0:
                return RouterCenter.compareWith(source, o1, o2);
            case 1:
                return ModuleManager.compareWith(source, o1, o2);
            default:
                return ServiceManager.compareWith(source, o1, o2);
        }
    }
}
