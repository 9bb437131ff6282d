// Stand-in for the runtime: a toast.
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppli;

public class WDAPIToast
{
	public static void toastAffiche(WDObjet message)
	{
		String texte = message.getString();
		WDAppli.surThreadPrincipal(() -> Toast.makeText(WDAppli.getContexte(), texte, Toast.LENGTH_LONG).show());
	}
}
