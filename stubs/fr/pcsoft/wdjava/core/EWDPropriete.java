// Stand-in for the runtime: the properties that the project reads and sets.
package fr.pcsoft.wdjava.core;

public enum EWDPropriete
{
	PROP_ADRESSE, PROP_PARTIEDATE, PROP_PARTIEHEURE, PROP_OCCURRENCE, PROP_LARGEUR
}
