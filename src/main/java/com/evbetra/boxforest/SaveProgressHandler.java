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
        if (game.sceneController.g()) {
            game.sceneController.c();
        }
        game.sceneController.a(game.gameScene, false, true, true);
        if (completed) {
            StringBuilder sb = new StringBuilder();
            int length = game.stageData.length();
            // stageData is rebuilt as exactly 50 chars. Missing positions become '0' and anything
            // past 50 is dropped.
            for (int i = 0;i < 50;i++) {
                char data = (length > i) ? game.stageData.charAt(i) : '0';
                // Finishing index N sets char N+1, so index 2 sets char 3. The toast shows even if
                // that char was already '1'.
                if (i == game.stageIndex + 1) {
                    game.showToastMessage(String.format("Stage %d completed", (game.stageIndex + 1)));
                    data = '1';
                }
                sb.append(data);
            }
            game.stageData = sb.toString();
            SharedPreferences.Editor editor = game.prefs.edit();
            editor.putString("PREF_DATA_SET1", game.stageData);
            game.totalDroids += game.boxCount;
            game.totalBoxes += game.matchedCount;
            // Adds 10 minus misses, so more than 10 misses lowers the total.
            game.totalPlayer += 10 - game.misses;
            editor.putLong("PREF_DATA_DROID", game.totalDroids);
            editor.putLong("PREF_DATA_BOX", game.totalBoxes);
            editor.putLong("PREF_DATA_PLAYER", game.totalPlayer);
            editor.commit();
        }
    }
}
