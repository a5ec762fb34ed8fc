/*
 * Tells whether a block is a fully grown crop through the legacy MaterialData API: only Crops data
 * in state RIPE gives true, and every other block gives false.
 */
package de.normedex.ultimatejobs.jobs.breeder;

import org.bukkit.CropState;
import org.bukkit.block.Block;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;

public class BreederUtils {
	
	public static boolean isFullyGrownOld(Block block) {
		MaterialData data = block.getState().getData();
		if (data instanceof Crops) {
			if (((Crops) data).getState() == CropState.RIPE) {
				return true;
			}
			return false;
		}
		return false;
	}

}
