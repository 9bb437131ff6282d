package com.miverel.esafeme_guard;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miverel.esafeme_guard.wdgen.GWDFFEN_MAIN;
import com.miverel.esafeme_guard.wdgen.GWDPNeoGuard;

import fr.pcsoft.wdjava.api.WDAPIPersist;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import wsoutdoor.WSOutDoorServer;

/** Drives the app as its user and the host do: start, windows, fields, the server stand-in. */
public final class Appli
{
	private Appli()
	{
	}

	/** Launches the app from its launcher; gives the window activity it opens, shown. */
	public static Activity demarrer()
	{
		Robolectric.buildActivity(GWDPNeoGuard.WDLanceur.class).setup();
		return suivre();
	}

	/** Follows to the window the app opened last, and shows it; null when it opened none. */
	public static Activity suivre()
	{
		idle();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null)
			return null;
		Activity activite = Robolectric.buildActivity(classe(intent), intent).setup().get();
		idle();
		return activite;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classe(Intent intent)
	{
		try
		{
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static View vue(Activity activite, String nom)
	{
		View vue = activite.getWindow().getDecorView().findViewWithTag(nom);
		assertNotNull("no view " + nom, vue);
		return vue;
	}

	public static String texte(Activity activite, String nom)
	{
		return ((TextView) vue(activite, nom)).getText().toString();
	}

	/** Every text shown under the view. */
	public static java.util.List<String> textes(View vue)
	{
		java.util.List<String> textes = new java.util.ArrayList<>();
		if (vue instanceof TextView)
			textes.add(((TextView) vue).getText().toString());
		if (vue instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) vue).getChildCount(); i++)
				textes.addAll(textes(((android.view.ViewGroup) vue).getChildAt(i)));
		return textes;
	}

	public static void saisir(Activity activite, String nom, String texte)
	{
		((EditText) vue(activite, nom)).setText(texte);
	}

	public static void cliquer(Activity activite, String nom)
	{
		vue(activite, nom).performClick();
		idle();
	}

	public static String toast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	/** The message of the last information box, or null. */
	public static String info()
	{
		AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
		return boite == null ? null : shadowOf(boite).getMessage().toString();
	}

	/** Starts the server stand-in on a free port with a copy of the given data, and points the app at it. */
	public static WSOutDoorServer serveur(String donnees) throws Exception
	{
		Path fichier = Files.createTempFile("ws_outdoor", ".json");
		Files.write(fichier, donnees.getBytes("UTF-8"));
		WSOutDoorServer serveur = new WSOutDoorServer(0, System.getProperty("wsoutdoor.keystore"), fichier.toString());
		WDAPIPersist.sauveParametre("SERVER", serveur.getHote());
		return serveur;
	}

	public static String donnees() throws Exception
	{
		return new String(Files.readAllBytes(Path.of(WSOutDoorServer.DONNEES)), "UTF-8");
	}

	/** Waits for the round fetches under way, then runs what they left for the main thread. */
	public static void attendreAcquisition() throws InterruptedException
	{
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals(GWDFFEN_MAIN.THREAD_ACQUISITION))
				t.join(30_000);
		idle();
	}
}
