// Stand-in for NeoForge's ICondition: a condition on which a data entry loads.
package net.neoforged.neoforge.common.conditions;

public interface ICondition {}
