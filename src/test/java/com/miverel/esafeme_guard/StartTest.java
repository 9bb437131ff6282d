/*
 * Starts the app from its launcher activity under Robolectric, as on a fresh install. It checks
 * the splash texts and that vWD_gsRegistrationId is still empty, then checks that the next
 * activity is the login window, with its phone field, country combo, NEXT button and prompt.
 */
package com.miverel.esafeme_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.miverel.esafeme_guard.wdgen.GWDFFEN_LOGIN;
import com.miverel.esafeme_guard.wdgen.GWDPNeoGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void freshInstallShowsTheSplashScreenThenOpensLogin()
	{
		Activity lanceur = Robolectric.buildActivity(GWDPNeoGuard.WDLanceur.class).setup().get();
		java.util.List<String> splash = Appli.textes(lanceur.getWindow().getDecorView());
		assertTrue(splash.toString(), splash.contains("NeoGuard") && splash.contains("Version 2.1.3"));
		assertEquals("", GWDPNeoGuard.vWD_gsRegistrationId.getString());

		// The activity reached after the splash must be the login window class, not another
		// window.
		Activity login = Appli.suivre();
		assertTrue(login instanceof GWDFFEN_LOGIN.WDActiviteFenetre);
		assertTrue(Appli.vue(login, "SAI_Phone") instanceof EditText);
		assertTrue(Appli.vue(login, "COMBO_Countries") instanceof Spinner);
		assertEquals("NEXT", ((Button) Appli.vue(login, "BTN_Next")).getText().toString());
		assertEquals("Enter your phone number", Appli.texte(login, "LIB_EnterPhone"));
	}
}
