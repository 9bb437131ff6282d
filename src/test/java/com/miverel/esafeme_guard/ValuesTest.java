/*
 * Calls the runtime's string, date, JSON and operator functions directly and asserts the rules the
 * app's code relies on. These are 1-based positions, empty results for missing fields, and raised
 * errors for bad JSON or a past-the-end element. Durations and date-times must also survive a trip
 * through their string form.
 */
package com.miverel.esafeme_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of values and functions that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class ValuesTest
{
	@Test
	public void stringsAreOneBasedAtTheirEdges()
	{
		WDChaineU texte = new WDChaineU("abc");
		assertEquals("a", texte.extraireChaine(1).getString());
		assertEquals("c", texte.extraireChaine(3).getString());
		// Positions 0 and 4 fall outside 1..3 of "abc", so both give an empty string rather than
		// raising.
		assertEquals("", texte.extraireChaine(0).getString());
		assertEquals("", texte.extraireChaine(4).getString());
		// A range running past the end is cut short: from position 2 of "abc" it gives "bc".
		assertEquals("bc", texte.extraireSousChaine(2, 5).getString());
		assertEquals(1, WDAPIChaine.position(texte, new WDChaineU("a")).getInt());
		// Searching from position 2 skips the only "a", at position 1, so the result is 0, the
		// not-found value.
		assertEquals(0, WDAPIChaine.position(texte, new WDChaineU("a"), 2).getInt());
		assertEquals("", WDAPIChaine.gauche(texte, -1).getString());
		assertEquals("bc", WDAPIChaine.milieu(texte, 2).getString());
		assertEquals("", WDAPIChaine.milieu(texte, 4, 2).getString());
	}

	@Test
	public void aMissingFieldIsEmpty()
	{
		WDChaineU reponse = new WDChaineU("h.example:443,MA0000042");
		assertEquals("MA0000042", WDAPIChaine.extraitChaine(reponse, 2, new WDChaineU(",")).getString());
		// With no comma there is only field 1, so asking for field 2 gives an empty string.
		assertEquals("", WDAPIChaine.extraitChaine(new WDChaineU("h.example"), 2, new WDChaineU(",")).getString());
		assertEquals("", WDAPIVariant.jsonVersVariant(new WDChaineU("{\"Status\":\"KO\"}")).get("Message").getString());
	}

	@Test
	public void textThatIsNotJsonRaisesAnException()
	{
		// Plain text, an object cut short and an object followed by extra text must each raise
		// WDException; fail is reached only if parsing returned.
		for (String texte : new String[] {"ERROR : Invalid Key", "{\"Status\":", "{} trailing"})
		{
			try
			{
				WDAPIVariant.jsonVersVariant(new WDChaineU(texte));
				fail(texte);
			}
			catch (WDException attendue)
			{
				// not JSON
			}
		}
		WDObjet liste = WDAPIVariant.jsonVersVariant(new WDChaineU("[{\"Code\":\"FR\"},{\"Code\":\"US\"}]"));
		// Occurrence gives the element count of a parsed array, and get uses 1-based indexes, so
		// get(2) is the second object.
		assertEquals(2, liste.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("US", liste.get(2).get("Code").getString());
		try
		{
			liste.get(3);
			fail();
		}
		catch (WDErreurNonFatale attendue)
		{
			// past the last element
		}
	}

	@Test
	public void durationsAndDateTimesRoundTripThroughTheirStringForm()
	{
		WDDuree duree = new WDDuree();
		// With format JHHMMSSCC, 102030405 reads as 1 day, 02 h, 03 min, 04 s and 05 hundredths,
		// that is 26 h 3 min 4 s plus 50 ms.
		duree.setValeur(WDAPIDate.chaineVersDuree("102030405", new WDChaineU("JHHMMSSCC")));
		WDDuree relue = new WDDuree();
		relue.setValeur(duree.getString());
		assertEquals(duree.getMillis(), relue.getMillis());
		assertEquals((26 * 3600 + 3 * 60 + 4) * 1000L + 50, relue.getMillis());
		WDDuree negative = new WDDuree(-90_000);
		relue.setValeur(negative.getString());
		assertEquals(-90_000, relue.getMillis());

		WDDateHeure dh = new WDDateHeure();
		dh.setProp(EWDPropriete.PROP_PARTIEDATE, WDAPIDate.chaineVersDate("16/12/2026", "JJ/MM/AAAA"));
		dh.setProp(EWDPropriete.PROP_PARTIEHEURE, new WDChaineU("200510"));
		WDDateHeure relu = new WDDateHeure();
		// The string form is eight date digits then HHMMSSCC, so the time set as 200510 comes back
		// padded to 20051000.
		relu.setValeur(dh.getString());
		assertEquals("2026121620051000", relu.getString());
		assertEquals("20051000", relu.getProp(EWDPropriete.PROP_PARTIEHEURE).getString());
		assertEquals("", WDAPIDate.chaineVersDate("31/02/2026", "JJ/MM/AAAA").getString());
		WDDateHeure debut = new WDDateHeure();
		debut.setValeur("2026121619000000");
		// Both values fall on the same day, so 20:05:10 minus 19:00:00 gives 1 h 5 min 10 s, 3 910
		// 000 ms.
		assertEquals(3_910_000L, ((WDDuree) relu.opMoins(debut)).getMillis());
	}

	@Test
	public void operatorsCompareNumbersAsNumbersAndAddOrConcatenate()
	{
		assertTrue(new WDEntier4(10).opSup(9));
		// A string of digits equals the matching number, so the comparison is numeric, not
		// textual.
		assertTrue(new WDChaineU("10").opEgal(10, 0));
		assertTrue(new WDBooleen(true).opEgal(true, 0));
		assertFalse(new WDChaineU("abc").opEgal("ABC", 0));
		assertEquals(5, new WDEntier4(2).opPlus(new WDEntier4(3)).getInt());
		assertEquals("https://h/x", ((WDObjet) new WDChaineU("https://")).opPlus(new WDChaineU("h")).opPlus("/x").getString());
		WDEntier4 i = new WDEntier4(9);
		i.opInc();
		assertEquals("10", i.getString());
		assertEquals(12, WDAPIChaine.val(new WDChaineU("12abc")).getInt());
	}
}
