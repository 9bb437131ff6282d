// Stand-in for the runtime: an exception of the language (bad JSON, for one).
package fr.pcsoft.wdjava.core.erreur;

public class WDException extends WDErreurAbstraite
{
	public WDException(String message)
	{
		super(message, null);
	}

	public WDException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/** Marks the start of a local exception block: the generated code catches it itself. */
	public static void local()
	{
	}

	/** Marks the end of a local exception block. */
	public static void reset()
	{
	}
}
