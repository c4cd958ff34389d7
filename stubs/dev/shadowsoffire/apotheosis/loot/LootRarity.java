// Stand-in for Apotheosis's LootRarity: one rarity tier of loot.
package dev.shadowsoffire.apotheosis.loot;

public class LootRarity {}
