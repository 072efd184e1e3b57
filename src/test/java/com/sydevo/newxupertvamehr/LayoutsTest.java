/*
 * Inflates each generated view-binding class named in the list through a LayoutInflater that
 * carries the app's theme, and fails on the first one whose static inflate throws or returns null.
 * The classes are looked up by name, so a layout that no longer produces its binding fails here at
 * run time with ClassNotFoundException, not at compile time.
 */
package com.sydevo.newxupertvamehr;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout that a job uses inflates through its binding: no view or resource is missing. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Simple class names under the databinding package; each must have a static
     * inflate(LayoutInflater).
     */
    private static final String[] BINDINGS = {
            "ActivityMainBinding", "ActivityHomeBinding", "ActivityUpdateBinding",
            "ActivityInterstitialAdActivityBinding", "ActivityMainChannelsHolderBinding",
            "ActivityChannelServerAutoBinding", "ActivityChannelListInCountryBinding",
            "ActivityManualChannelSelectionBinding", "ActivityMainEventsHolderBinding",
            "ActivityEventServerAutoBinding", "ActivityEventChannelsBinding",
            "ActivityManualEventSelectionBinding", "ActivityManualServerSelectionBinding",
            "ActivityMainScoresHolderBinding", "ActivityStreamPlayerBinding",
            "CustomPlayerControlViewBinding", "DialogLoadingBinding", "InstallPopUpBinding",
            "ItemChannelFstvBinding", "ItemCountryBinding", "ItemEventBinding",
            "ItemEventChannelBinding", "ItemManualEventBinding", "ItemScoreBoardBinding",
            "ItemServerFstvBinding"};

    @Test
    public void everyBindingInflatesUnderTheAppTheme() throws Exception {
        // Wrapping the application in R.style.Theme_Cdnlivecode makes the theme attributes the
        // layouts refer to resolve against the app's own theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cdnlivecode));
        for (String name : BINDINGS) {
            // inflate is static, so invoke gets null as its target; an exception thrown inside
            // inflate arrives wrapped in an InvocationTargetException.
            Object binding = Class.forName("com.sydevo.newxupertvamehr.databinding." + name)
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding);
        }
    }
}
