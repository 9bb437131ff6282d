// Stand-in for the runtime: an input field, shown as an EditText whose text is the field's value.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampSaisieSimple extends WDChamp
{
	protected boolean isMultiLigne()
	{
		return false;
	}

	@Override
	protected void majVue()
	{
		EditText texte = (EditText) m_vue;
		if (!texte.getText().toString().equals(m_valeur))
			texte.setText(m_valeur);
	}

	@Override
	public View creerVue(Context contexte)
	{
		EditText texte = new EditText(contexte);
		texte.setSingleLine(!isMultiLigne());
		texte.setHint(m_libelle);
		texte.setText(m_valeur);
		texte.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int avant, int nombre)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int nombre)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				m_valeur = s.toString();
			}
		});
		return texte;
	}
}
