package com.miverel.esafeme_guard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the host does (no test): launches GWDPNeoGuard$WDLanceur, follows to the
 * window it opens and prints that window's fields. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
	@Test
	public void start()
	{
		Activity fenetre = Appli.demarrer();
		System.out.println("Window: " + fenetre.getClass().getName());
		imprimer(fenetre.getWindow().getDecorView(), "");
	}

	private static void imprimer(View vue, String retrait)
	{
		if (vue.getTag() != null)
		{
			String texte = vue instanceof Spinner ? "selected: " + ((Spinner) vue).getSelectedItem()
					: vue instanceof TextView ? "\"" + ((TextView) vue).getText() + "\"" : "";
			System.out.println(retrait + vue.getTag() + " (" + vue.getClass().getSimpleName() + ") " + texte);
			retrait = retrait + "  ";
		}
		if (vue instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
				imprimer(((ViewGroup) vue).getChildAt(i), retrait);
	}
}
