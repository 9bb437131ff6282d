// Stand-in for the runtime: a combo, shown as a Spinner. Its rows keep their hidden link values
// (gLien) out of the shown text; the selection is 0-based here, 1-based for the code.
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

public class WDCombo extends WDChamp
{
	private final List<String> m_lignes = new ArrayList<>();
	private int m_selection = -1;

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		m_lignes.clear();
		m_selection = -1;
	}

	public void ajouterLigne(String ligne)
	{
		m_lignes.add(ligne);
		if (m_vue != null)
			m_vue.post(this::majVue);
	}

	public List<String> getLignesAffichees()
	{
		List<String> lignes = new ArrayList<>();
		for (String l : m_lignes)
			lignes.add(WDAPIDessin.sansLien(l));
		return lignes;
	}

	/** The selected row, 1-based, or -1. */
	public int getSelection()
	{
		return m_selection < 0 ? -1 : m_selection + 1;
	}

	public void setSelection(int ligne)
	{
		m_selection = ligne >= 1 && ligne <= m_lignes.size() ? ligne - 1 : -1;
		if (m_vue != null && m_selection >= 0)
			((Spinner) m_vue).setSelection(m_selection);
	}

	@Override
	public String getString()
	{
		return m_selection < 0 ? "" : WDAPIDessin.sansLien(m_lignes.get(m_selection));
	}

	@Override
	protected void majVue()
	{
		Spinner liste = (Spinner) m_vue;
		liste.setAdapter(new ArrayAdapter<>(liste.getContext(), android.R.layout.simple_spinner_item, getLignesAffichees()));
		if (m_selection >= 0)
			liste.setSelection(m_selection);
	}

	@Override
	public View creerVue(Context contexte)
	{
		Spinner liste = new Spinner(contexte, Spinner.MODE_DROPDOWN);
		m_vue = liste;
		majVue();
		liste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View vue, int position, long id)
			{
				if (position == m_selection)
					return;
				m_selection = position;
				if (isEcouteSelection())
					selectionLigne();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		return liste;
	}
}
