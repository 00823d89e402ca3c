/*
 * A story page that, on its first opening, raises moralCount by one and lowers chiefLifeCount by
 * one in the shared MyCondition preferences. Its one button then sends the player on to Page44.
 * Both Page64 and Page65 link here. The toolbar menu matches the neighbouring pages: Page1,
 * PageX10, or a checkpoint restore that, when LastCheckpointCount is at least 3, copies each saved
 * value ending in 2 over its live key and opens Page74.
 */
package popcorn.caramel.my.Rogue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Stateless activity; everything it changes lives in the preferences file.
 */
public class Page66 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page66);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (savedInstanceState == null) {
            // Absent keys read as 0, so a fresh game stores moralCount 1 and chiefLifeCount -1.
            // Starting from 4 and 2, it stores 5 and 1.
            Integer MoralCount = prefs.getInt("moralCount", 0);
            editor.putInt("moralCount", MoralCount + 1);

            Integer ChiefLife = prefs.getInt("chiefLifeCount", 0);
            editor.putInt("chiefLifeCount", ChiefLife - 1);
            // Both changes go out in one blocking commit, once per visit, not on a re-creation.
            editor.commit();
        }

        // Leads to Page44. With CLEAR_TOP, if Page44 is already in the stack, everything above it,
        // this page included, is finished.
        Button goPage44 = findViewById(R.id.p33);
        goPage44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page66.this, Page44.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Page1 is stacked on top; this page is not finished.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(Page66.this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // The restore gate: an absent counter (read as 0), 1 or 2 brings the toast; 3 or more
            // restores.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Eleven live keys are overwritten below, each from its key with a 2 suffix. An
                // int never saved becomes 0 and a stat string never saved becomes empty.
                // chiefLifeCount has no saved copy among them, so this restore leaves it as it is.
                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                // commit blocks and writes every edit queued so far.
                editor.commit();

                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = prefs.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();
                String WeaponStatx = prefs.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = prefs.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = prefs.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = prefs.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // Written by the following commit together with bearTrapCount.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Opened only after every restored value is committed.
                Intent nextPage = new Intent(Page66.this, Page74.class);
                startActivity(nextPage);
            }
        }

        // PageX10 opens with no change to state.
        if (item.getItemId() == R.id.SS) {
            Intent intent = new Intent(this, PageX10.class);
            startActivity(intent);
        }

        // The superclass still receives each item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling. Back sends the whole task to the background
        // rather than finishing this page.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // With true, the task moves back even if this page is not its root.
            moveTaskToBack(true);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
