/*
 * Fetches a JSON document from the address in getupdatenotify.url and, when its "name" field
 * differs from the plugin's version string, sends the given player a multi-line update notice.
 * readFrom does the blocking HTTP read and onPLUpdate parses its result with the shared Gson
 * instance. The join listener calls onPLUpdate from an async task, so the network wait happens off
 * the main thread.
 */
package me.LorroRio.ClearChat.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import me.LorroRio.ClearChat.main.Main;

import org.bukkit.entity.Player;

public class UpdateCheck {
	
	private static Gson gson = new Gson();

	/**
	 * Reads the whole response body, decoded as UTF-8, one character at a time into a String. Both
	 * timeouts are 5000 ms, so a stalled server makes this throw after about five seconds instead
	 * of blocking forever. The stream is closed in finally even when reading fails.
	 */
	private static String readFrom(String url)  throws IOException
	{
	    URLConnection connection = new URL(url).openConnection();
	    connection.setConnectTimeout(5000);
	    connection.setReadTimeout(5000);
	    InputStream is = connection.getInputStream();
	    try
	    {
	        BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
	        StringBuilder sb = new StringBuilder();
	        for (int cp; ((cp = rd.read()) != -1);) {
	        	sb.append((char) cp);
	        }
	        return sb.toString();
	    }
	    finally
	    {
	        if(is != null){
	        	is.close();
	        }
	    }
	}
	
	
	public static void onPLUpdate(Player p) throws NumberFormatException, IOException {
		// Parsed before the try block, so a version such as "1.2.3" throws NumberFormatException
		// to the caller before any request is made; the number is only used for display, so a
		// version of "2" is shown as 2.0.
		double plversion = Double.parseDouble(Main.plugin.getDescription().getVersion());
		// Network errors, malformed JSON and a missing "name" field all land in the catch below,
		// which prints the stack trace and sends the player nothing.
		try {
			String latestVersionInfo = readFrom(Main.plugin.getConfig().getString("getupdatenotify.url"));
			    
		    Type type = new TypeToken<JsonObject>() {
		    }.getType();
		    JsonObject object = gson.fromJson(latestVersionInfo, type);
		    
		    String latestVersion = object.get("name").getAsString();
		    // The comparison is textual, so "1.1" against "1.10" counts as different, and any
		    // difference, not only a higher number, shows the notice.
		    boolean updateAvailable = !latestVersion.equals(Main.plugin.getDescription().getVersion());

		    if(updateAvailable) {
			    p.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			    p.sendMessage(" §cEs ist ein neues Update für das Plugin: §6" + Main.plugin.getDescription().getName() + " §cverfügbar!");
			    p.sendMessage(" §8- §7Neue Version: §6" + latestVersion);
			    p.sendMessage(" §8- §7Alte Version: §6" + plversion);
			    p.sendMessage(" §8- §7Download Website:    §6https://www.spigotmc.org/resources/clearchat.77984/");
			    p.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		    }
		    

		} catch (Exception e1) {
		    e1.printStackTrace();
		}
				
	}

	
}
