/*
 * Callback that shows levelCompleteMenu over gameScene. When built with completed true, it also
 * saves progress: stageData is rebuilt as exactly 50 characters, padded with '0', and the
 * character at stageIndex + 1 becomes '1' while that stage's achievement is unlocked. This stage's
 * counts are then added to the lifetime stats, and everything is committed to prefs.
 */
package com.evbetra.boxforest;

import android.content.SharedPreferences;

class SaveProgressHandler implements org.anddev.andengine.f.a.c.a {
    final Cube game;
    private final boolean completed;

    SaveProgressHandler(Cube game, boolean completed) {
        this.game = game;
        this.completed = completed;
    }

    @Override
    public void a(org.anddev.andengine.f.a.c.b pTimerHandler) {
        if (game.gameScene.g()) {
            game.gameScene.c();
        }
        game.gameScene.a(game.levelCompleteMenu, false, true, true);
        if (completed) {
            StringBuilder sb = new StringBuilder();
            int length = game.stageData.length();
            // For example, stageIndex 3 with a stored "1101" gives "11011" followed by 45 '0's. A
            // stageIndex of 49 or more sets no flag and unlocks nothing.
            for (int i = 0;i < 50;i++) {
                char data = (length > i) ? game.stageData.charAt(i) : '0';
                if (i == game.stageIndex + 1) {
                    Cube.unlockAchievement(game, String.format("Stage %d completed", (game.stageIndex + 1)));
                    data = '1';
                }
                sb.append(data);
            }
            game.stageData = sb.toString();
            SharedPreferences.Editor editor = game.prefs.edit();
            editor.putString("PREF_DATA_SET1", game.stageData);
            game.droidStat += game.droidCount;
            game.boxStat += game.droidKillCount;
            // Adds 10 minus the shots left.
            game.playerStat += 10 - game.shotsLeft;
            editor.putLong("PREF_DATA_DROID", game.droidStat);
            editor.putLong("PREF_DATA_BOX", game.boxStat);
            editor.putLong("PREF_DATA_PLAYER", game.playerStat);
            editor.commit();
        }
    }
}
