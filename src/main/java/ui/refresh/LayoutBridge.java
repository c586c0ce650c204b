/*
 * Stores a LayoutDelegate and exposes it through the LayoutCallback type, adding no behaviour of
 * its own.
 */
package ui.refresh;

import refreshapi.LayoutCallback;

import refreshcore.LayoutDelegate;

public final class LayoutBridge implements LayoutCallback {
    public final LayoutDelegate delegate;

    public LayoutBridge(LayoutDelegate layoutDelegate) {
        this.delegate = layoutDelegate;
    }
}
