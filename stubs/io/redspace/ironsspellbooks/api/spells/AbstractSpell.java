// Stand-in for Iron's Spellbooks' AbstractSpell: the base of every spell.
package io.redspace.ironsspellbooks.api.spells;

public abstract class AbstractSpell {}
