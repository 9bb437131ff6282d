// Stand-in for the runtime: what WDErreurNonFatale and WDException share (they are otherwise
// unrelated, so the generated code catches both at once): catch_GEN logs the error,
// getValeurRetour is the empty value that a procedure returns after it.
package fr.pcsoft.wdjava.core.erreur;

import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public abstract class WDErreurAbstraite extends RuntimeException
{
	protected WDErreurAbstraite(String message, Throwable cause)
	{
		super(message, cause);
	}

	public void catch_GEN()
	{
		Log.w(getClass().getSimpleName(), getMessage(), this);
	}

	public WDObjet getValeurRetour()
	{
		return new WDChaineU("");
	}
}
