// Stand-in for the runtime: the app's state on Android (application context, live activities,
// parameters of windows being opened, the title of the next window, the main thread).
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WDAppli
{
	private static Context ms_contexte;
	private static final List<Activity> ms_activites = new ArrayList<>();
	private static final Map<Object, WDObjet[]> ms_parametres = new HashMap<>();
	private static String ms_titreSuivant;

	private WDAppli()
	{
	}

	/** A new start of the app: forgets what an earlier start left. */
	static synchronized void demarrer(Context contexte)
	{
		ms_contexte = contexte.getApplicationContext();
		ms_activites.clear();
		ms_parametres.clear();
		ms_titreSuivant = null;
	}

	/** The application context: the running application's, else the one the launcher gave. */
	public static synchronized Context getContexte()
	{
		try
		{
			Context application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
			if (application != null)
				return application;
		}
		catch (ReflectiveOperationException e)
		{
			// Not on Android's main process: the launcher's context stays.
		}
		if (ms_contexte == null)
			throw new IllegalStateException("No application context");
		return ms_contexte;
	}

	public static synchronized void activiteAuPremierPlan(Activity activite)
	{
		ms_activites.remove(activite);
		ms_activites.add(activite);
	}

	public static synchronized void activiteTerminee(Activity activite)
	{
		ms_activites.remove(activite);
	}

	/** The activity in front: the last one shown that is not finishing, or null. */
	public static synchronized Activity getActiviteEnCours()
	{
		for (int i = ms_activites.size() - 1; i >= 0; i--)
			if (!ms_activites.get(i).isFinishing())
				return ms_activites.get(i);
		return null;
	}

	public static synchronized List<Activity> getActivites()
	{
		return new ArrayList<>(ms_activites);
	}

	public static synchronized void setParametres(Object fenetre, WDObjet[] parametres)
	{
		ms_parametres.put(fenetre, parametres);
	}

	public static synchronized WDObjet[] prendreParametres(Object fenetre)
	{
		return ms_parametres.remove(fenetre);
	}

	public static synchronized void setTitreSuivant(String titre)
	{
		ms_titreSuivant = titre;
	}

	public static synchronized String prendreTitreSuivant()
	{
		String titre = ms_titreSuivant;
		ms_titreSuivant = null;
		return titre;
	}

	/** Runs now on the main thread, or posts there from another thread. */
	public static void surThreadPrincipal(Runnable traitement)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
			traitement.run();
		else
			new Handler(Looper.getMainLooper()).post(traitement);
	}
}
