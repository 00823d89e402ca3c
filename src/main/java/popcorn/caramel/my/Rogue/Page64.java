/*
 * A story page that, when first opened, takes one bearCorpse away, adds 10 to goldCount and adds
 * one to WeaponSkill, all in the shared MyCondition preferences. It then offers buttons to Page44
 * and Page66. It is reached from Page65's first choice, which is enabled only while bearCorpse
 * equals 1, so arriving that way turns bearCorpse from 1 to 0 here. The toolbar menu works as on
 * the neighbouring pages: back to Page1, on to PageX10, or a last-checkpoint restore that copies
 * the saved keys over the live ones before opening Page74.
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
 * Holds no state of its own; each callback reopens the preferences file.
 */
public class Page64 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page64);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (savedInstanceState == null) {
            // Worked through from bearCorpse 1, goldCount 25 and WeaponSkill 2, the commit below
            // stores 0, 35 and 3. With no saved keys at all, the defaults of 0 give -1, 10 and 1.
            Integer bearCorpse = prefs.getInt("bearCorpse", 0);
            editor.putInt("bearCorpse", bearCorpse - 1);

            Integer GP = prefs.getInt("goldCount", 0);
            editor.putInt("goldCount",GP + 10);

            int WeaponSkillCount = prefs.getInt("WeaponSkill", 0);
            WeaponSkillCount = WeaponSkillCount + 1;
            editor.putInt("WeaponSkill", WeaponSkillCount);

            // All three changes are written in one blocking commit. They are applied when the page
            // opens, not again on a re-creation.
            editor.commit();
        }

        // p33 and p34 lead to different pages. Each launch finishes any pages that sit above an
        // existing copy of the target in the back stack.
        Button goPage44 = findViewById(R.id.p33);
        goPage44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page64.this, Page44.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // Page66 is the other exit; it raises moralCount and lowers chiefLifeCount, then also
        // leads to Page44.
        Button goPage66 = findViewById(R.id.p34);
        goPage66.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page64.this, Page66.class);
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

        // rtmm opens Page1 without the clear-top flag, so this page stays below it in the stack.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(Page64.this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // The restore needs LastCheckpointCount to be 3 or more. Below that, including an
            // absent key read as 0, only a toast appears and nothing is written.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Each block copies one saved value, kept under the key with a 2 suffix, onto the
                // live key. When nothing was saved, ints fall back to 0 and the two stat strings
                // to an empty string.
                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                // Every commit flushes all edits queued on the editor so far and blocks until they
                // are written.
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
                // The WeaponSkill value queued here is written by the next commit, together with
                // bearTrapCount.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Started only once the restore is committed, so Page74 reads the restored values.
                Intent nextPage = new Intent(Page64.this, Page74.class);
                startActivity(nextPage);
            }
        }

        // SS opens PageX10 and changes no state.
        if (item.getItemId() == R.id.SS) {
            Intent intent = new Intent(this, PageX10.class);
            startActivity(intent);
        }

        // Passing every item to the superclass keeps the default menu handling in place.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling. Back moves the whole task to the background
        // rather than finishing this page.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // With true, the task moves back even if this page is not at its root.
            moveTaskToBack(true);
        }
        // Back returns true, so the event goes no further.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
