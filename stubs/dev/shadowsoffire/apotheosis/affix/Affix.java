// Stand-in for Apotheosis's Affix: the base of every affix.
package dev.shadowsoffire.apotheosis.affix;

public abstract class Affix {}
