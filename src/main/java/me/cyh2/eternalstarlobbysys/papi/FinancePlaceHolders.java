/*
 * Serves PlaceholderAPI placeholders under the es prefix: a player's StellarCoins balance, level,
 * player time, and how many of each registered mystery box they hold. onRequest checks the three
 * fixed names first. Next it scans Variable.MysteryBoxes for a box whose getName matches. Failing
 * both, it returns a red error text.
 */
package me.cyh2.eternalstarlobbysys.papi;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.FinanceSystem;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.MysteryBoxData;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerProfiles;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FinancePlaceHolders extends PlaceholderExpansion {
    @Override
    public @NotNull String getAuthor() {
        return "Example-Studio example-author";
    }

    @Override
    public @NotNull String getIdentifier() {
        // PlaceholderAPI puts this identifier before each placeholder, so %es_StellarCoins%
        // reaches onRequest with params StellarCoins.
        return "es";
    }

    @Override
    public @NotNull String getVersion() {
        return EternalStar_LobbySys.plugin.getName() + " / " + EternalStar_LobbySys.plugin.getPluginMeta().getVersion();
    }

    @Override
    public String onRequest(OfflinePlayer player, String params) {
        // Parameters are matched case-insensitively. With no player there is nothing to show, and
        // time-set shows nothing for a player who is offline.
        if(player == null) return "";
        if(params.equalsIgnoreCase("StellarCoins")){
            return String.valueOf(FinanceSystem.getStellarCoins(player));
        }else if(params.equalsIgnoreCase("Level")){
            return String.valueOf(PlayerProfiles.getPlayerLevel(player));
        }else if(params.equalsIgnoreCase("time-set")){
            return player instanceof Player ? String.valueOf(((Player) player).getPlayerTime()) : "";
        }

        // The fixed names are tested first, so a box named Level would never be reached. For
        // example, %es_ordinary_box% matches the box whose getName is ordinary_box and returns
        // that player's count.
        for(String i : Variable.MysteryBoxes.keySet()){
            if(params.equalsIgnoreCase(Variable.MysteryBoxes.get(i).getName())){
                return String.valueOf(MysteryBoxData.getPlayerMysteryBox(player, Variable.MysteryBoxes.get(i)));
            }
        }


        return TextUtils.ReColor("&c[未知的PlaceHolderAPI占位符！]");
    }
}
