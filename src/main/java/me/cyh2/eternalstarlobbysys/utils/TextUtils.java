package me.cyh2.eternalstarlobbysys.utils;

import java.util.ArrayList;
import java.util.List;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TextUtils {
    /**
     * Turns every '&' colour or format code (0-9, a-f, k-o, r, either case) into its '§' form.
     * Any other '&' is left as it is. A null text gives null.
     */
    public static String ReColor(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    /**
     * Returns a new list with every line recoloured; the list passed in is not changed.
     */
    public static List<String> ReColorList(List<String> list) {
        List<String> re = new ArrayList<>();
        for (String line : list) {
            re.add(ReColor(line));
        }
        return re;
    }

    /**
     * Shows the title growing by one visible character per tick, with the subtitle under it. A
     * '§' code is shown together with the character after it. The times are in seconds and are
     * used on the last step, which shows the whole title.
     */
    public static void sendDynamicTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // End index of each prefix to show, one per visible character.
        List<Integer> steps = new ArrayList<>();
        int i = 0;
        while (i < title.length()) {
            while (i < title.length() - 1 && title.charAt(i) == '§') {
                i += 2;
            }
            if (i < title.length()) {
                i++;
                steps.add(i);
            }
        }
        // The last step is the whole title, codes at its end included. An empty title still
        // shows the subtitle once.
        if (steps.isEmpty()) {
            steps.add(title.length());
        } else {
            steps.set(steps.size() - 1, title.length());
        }
        new BukkitRunnable() {
            private int step = 0;

            @Override
            public void run() {
                String part = title.substring(0, steps.get(step));
                if (step == steps.size() - 1) {
                    p.sendTitle(part, subtitle, fadeIn * 20, stay * 20, fadeOut * 20);
                    this.cancel();
                } else {
                    // Each step is replaced by the next one a tick later.
                    p.sendTitle(part, subtitle, 0, 20, 0);
                }
                step++;
            }
        }.runTaskTimer(EternalStar_LobbySys.plugin, 0L, 1L);
    }
}
