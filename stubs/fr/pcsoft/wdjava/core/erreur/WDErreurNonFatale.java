// Stand-in for the runtime: a non-fatal error, raised by a failed function or web service call.
package fr.pcsoft.wdjava.core.erreur;

public class WDErreurNonFatale extends WDErreurAbstraite
{
	public WDErreurNonFatale(String message)
	{
		super(message, null);
	}

	public WDErreurNonFatale(String message, Throwable cause)
	{
		super(message, cause);
	}
}
