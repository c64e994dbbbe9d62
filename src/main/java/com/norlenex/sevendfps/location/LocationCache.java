/*
 * Holds one shared instance of each location under its name, so state such as dead enemies and
 * taken items persists between visits. Locations link to each other by name through get, so load
 * must run before any move.
 */
package com.norlenex.sevendfps.location;

import com.norlenex.sevendfps.MyGame;

import java.util.HashMap;

public class LocationCache {

	private static HashMap<String, Location> locations = new HashMap<String, Location>();

	public static void load(MyGame main) {
		locations.clear();
		locations.put("desert01", new Desert01(main));
		locations.put("desert02", new Desert02(main));
		locations.put("desert03", new Desert03(main));
		locations.put("desert04", new Desert04(main));
		locations.put("city01", new City01(main));
		locations.put("end", new End(main));
	}

	public static Location get(String key) {
		// An unknown key returns null, which is then passed on to setLocation by the go methods.
		if(locations.containsKey(key))
			return locations.get(key);
		else
			return null;
	}

}
