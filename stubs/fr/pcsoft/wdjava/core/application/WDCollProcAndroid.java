// Stand-in for the runtime: a procedure collection with native Android code, which reaches the
// application context and the activity in front.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;

public abstract class WDCollProcAndroid extends WDCollProc
{
	public static Context getContexteApplication()
	{
		return WDAppli.getContexte();
	}

	public static Activity getActiviteEnCours()
	{
		return WDAppli.getActiviteEnCours();
	}
}
