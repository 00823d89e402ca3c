/*
 * Main menu screen of the game: its buttons open Page2, open store listings, or restore the last
 * checkpoint, and it also handles the toolbar menu and the Back key. Game state lives in the
 * "MyCondition" preferences, where each live stat key has a copy whose name ends in 2. Restoring
 * copies each such value onto its live key and then opens Page74. The restore runs only when
 * LastCheckpointCount is 3 or more, and the same check-and-copy sequence appears in both the p1
 * button and the lflc menu item.
 */
package popcorn.caramel.my.Rogue;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Page1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Buttons are looked up by id in activity_page1, and the variable names do not match the
        // ids in order: goRogue2 is bound to p3 and the checkpoint restore to p1.
        Button goPage2 = findViewById(R.id.p2);
        goPage2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page1.this, Page2.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if Page2 is already in this task's back stack, the
                // activities above it are closed instead of a second copy being stacked on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        Button goRogue2 = findViewById(R.id.p3);
        goRogue2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The market: scheme is handled by an installed store app; if no activity can
                    // take it, startActivity throws ActivityNotFoundException and the catch
                    // retries with the web URL for the same package.
                    Uri uri = Uri.parse("market://details?id=popcorn.caramel.my.roguev2");
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=popcorn.caramel.my.roguev2");
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                }
            }
        });
        Button goMoreGames = findViewById(R.id.p4);
        goMoreGames.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the two store buttons, this web link is opened directly, with no market:
                // attempt and no catch.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example.Games.Studio");
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);
            }
        });
        Button goRateApp = findViewById(R.id.p5);
        goRateApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // getPackageName() makes this open this app's own listing, using the same
                    // market-then-web fallback as the p3 button.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                }
            }
        });
        Button restartFromLastCheckpoint = findViewById(R.id.p1);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "MyCondition" is the one preference file holding both
                // the live stats and their checkpoint copies.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A missing counter reads as 0, so a fresh install takes the "no checkpoint"
                // branch; values 0, 1 and 2 show the toast, and 3 or more restore.
                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
                if (LastCheckpoint < 3) {
                    Toast.makeText(Page1.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                else if (LastCheckpoint >= 3) {
                    // Each stat is restored by reading its key with a 2 suffix and writing the
                    // value under the live key: with goldCount2 = 5 and goldCount = 1, goldCount
                    // becomes 5. A key with no saved copy is written as the getInt or getString
                    // default.
                    Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount", MoralCount);
                    // commit() writes synchronously, so each value is stored before the next step
                    // runs and before Page74 is started.
                    editor.commit();
                    Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                    Integer Hitpoints = Hitpoints2;
                    editor.putInt("hitPointCount", Hitpoints);
                    editor.commit();
                    Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                    Integer Gold = Gold2;
                    editor.putInt("goldCount", Gold);
                    editor.commit();
                    editor.commit();
                    // The weapon and armor entries are strings, so they go through getString and
                    // putString rather than the int calls.
                    String WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                    String Weapon = WeaponStatx;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();
                    String ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                    String Armor = ArmorStatx;
                    editor.putString("ArmorStat", Armor);
                    editor.commit();
                    Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                    Integer Gem = Gem2;
                    editor.putInt("gemCount", Gem);
                    editor.commit();
                    Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                    Integer Vial = Vial2;
                    editor.putInt("vialCount", Vial);
                    editor.commit();
                    Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();
                    Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();
                    Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    editor.putInt("WeaponSkill", WeaponSkillCount);
                    Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    // This commit also stores the WeaponSkill value put above, since an editor
                    // keeps every pending put until the next commit.
                    editor.commit();
                    // Page74 is started only after all eleven values are committed, and without
                    // the CLEAR_TOP flag that the page buttons use.
                    Intent nextPage = new Intent(Page1.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the inflated menu_page items show in the toolbar set up in
        // onCreate.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId()==R.id.rtmm){
            // The menu_page items are shared with other pages; here rtmm only shows a toast, since
            // this activity does not start itself again.
            Toast.makeText(this, "You are at the main menu", Toast.LENGTH_LONG).show();
        }
        if(item.getItemId()==R.id.lflc){
            // Same checkpoint restore as the p1 button, with the same LastCheckpointCount test and
            // the same eleven key copies, so any change to the saved stats has to be made in both
            // places.
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        // SS opens PageX10 without touching the saved stats.
        if(item.getItemId()==R.id.SS){
            Intent nextPage=new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The checks are separate ifs, not else-ifs; since an item has one id, at most one branch
        // runs before the call to the base class.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // replaces the default 'Back' button action
        if(keyCode==KeyEvent.KEYCODE_BACK)   {
            // The true argument lets this work even when this activity is not the task's root; the
            // task goes to the background without finishing, so reopening the app shows this
            // screen again.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
