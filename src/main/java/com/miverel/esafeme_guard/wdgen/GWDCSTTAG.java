package com.miverel.esafeme_guard.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Structure : STTAG
 * A tag of the round: its name, its id, the date of its last read, its number of reads, its error
 * flag and the instructions to follow when it is read.
 */
public class GWDCSTTAG extends WDStructure
{
	public WDObjet mWD_sTagName = new WDChaineU();
	public WDObjet mWD_sTagID = new WDChaineU();
	public WDObjet mWD_dhTagDate = new WDDateHeure();
	public WDObjet mWD_nTagLecture = new WDEntier4();
	public WDObjet mWD_bTagError = new WDBooleen();
	public WDObjet mWD_sTagConsigne = new WDChaineU();
}
