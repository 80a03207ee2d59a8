/*
 * The first-person hook for firearms, called once from client setup. The revolver is drawn in
 * first person by its ordinary item model, and its ammunition is shown by FirearmHudOverlay, so
 * there is nothing further to install.
 */
package com.example.chocolatequest.client.render;

public final class FirearmFirstPersonRenderer {
    public static void cqInstall() {
    }

    private FirearmFirstPersonRenderer() {
    }
}
