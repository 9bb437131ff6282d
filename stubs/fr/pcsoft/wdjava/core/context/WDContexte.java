// Stand-in for the runtime: the running context; MoiMeme is the window or field whose code runs.
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDContexte
{
	private static WDObjet ms_moiMeme;

	public static WDObjet getMoiMeme()
	{
		return ms_moiMeme;
	}

	public static void setMoiMeme(WDObjet objet)
	{
		ms_moiMeme = objet;
	}
}
