package de.normedex.ultimatejobs.jobs.breeder;

import org.bukkit.CropState;
import org.bukkit.block.Block;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;

public class BreederUtils {
	
	/**
	 * True only for legacy Crops data in the RIPE state. Any other block gives false.
	 */
	public static boolean isFullyGrownOld(Block b) {
		MaterialData BlockData = b.getState().getData();
		if (BlockData instanceof Crops) {
			if (((Crops) BlockData).getState() == CropState.RIPE) {
				return true;
			}
			return false;
		}
		return false;
	}

}
