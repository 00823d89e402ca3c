/*
 * Shows one story page. On creation it records shamanHutCount as 2 in the shared "MyCondition"
 * preferences and offers two choices: the first leads to Page68 and is usable only when bearCorpse
 * is exactly 1, and the second leads to Page69. The options menu returns to Page1 or opens
 * PageX10. It can also restore a checkpoint once LastCheckpointCount reaches 3, copying each
 * snapshot key ending in 2 over its live key and then jumping to Page74. Back hides the task
 * rather than closing the page.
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

public class Page67 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page67);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Every page uses the "MyCondition" file, so keys written here are
        // visible on the other pages.
        SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Written on every creation, including a recreation after rotation; the value is fixed at
        // 2, so repeating the write leaves the same result.
        Integer ShamanHutCount = 2;
        editor.putInt("shamanHutCount", ShamanHutCount);
        editor.commit();

        Button choice = findViewById(R.id.p33);
        // A missing key reads as 0, so the choice starts disabled. Any value other than 1, such as
        // 0, 2 or a negative count, also disables it.
        Integer corpse = pref.getInt("bearCorpse", 0);
        if (corpse == 1) {
            choice.setEnabled(true);
        }
        else
            choice.setEnabled(false);


        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page67.this, Page68.class);
                // If Page68 is already in the task, the pages above it are cleared before it is
                // shown, so repeated visits do not stack copies.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The variable is reused for the second choice, which no preference check gates here.
        choice = findViewById(R.id.p34);

        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page67.this, Page69.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // An absent counter reads as 0, so a fresh game gets the toast below.
            int checkpoint = pref.getInt("LastCheckpointCount", 0);

            // Example: a stored count of 2 shows the toast and changes nothing, while 3 or more
            // runs the restore.
            if (checkpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (checkpoint >= 3) {

                // Each snapshot key defaults to 0, or to an empty string for the weapon and armor,
                // when missing. Restoring before a snapshot exists therefore resets the live value
                // rather than keeping it.
                Integer moralCount = pref.getInt("moralCount2", 0);
                editor.putInt("moralCount", moralCount);
                editor.commit();

                Integer hitpoints = pref.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", hitpoints);
                editor.commit();

                Integer gold = pref.getInt("goldCount2", 0);
                editor.putInt("goldCount", gold);
                editor.commit();

                editor.commit();

                String weapon = pref.getString("WeaponStat2", "");
                editor.putString("WeaponStat", weapon);
                editor.commit();

                String armor = pref.getString("ArmorStat2", "");
                editor.putString("ArmorStat", armor);
                editor.commit();

                Integer gems = pref.getInt("gemCount2", 0);
                editor.putInt("gemCount", gems);
                editor.commit();

                Integer vialcount = pref.getInt("vialCount2", 0);
                editor.putInt("vialCount", vialcount);
                editor.commit();

                Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkill = pref.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkill);
                editor.commit();

                // This put has no commit of its own; the commit after the bear trap count writes
                // it, because every put here goes through the same editor.
                Integer WeaponSkill = pref.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill", WeaponSkill);

                Integer bearTrap = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 is started without flags, so it is pushed on top of this page.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Every item, handled above or not, still reaches the base implementation, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Other keys go on to the default handling. Back sends the whole task to the background instead
     * of finishing this page, so the back stack stays as it is.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // Returning true for Back marks the key as handled, so the default finish does not run;
        // the || short-circuits, so super sees only the other keys.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
