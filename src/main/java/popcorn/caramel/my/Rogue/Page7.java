/*
 * Presents a story page whose one choice equips the player. Tapping it stores "Iron Sword" as
 * WeaponStat in the shared "MyCondition" preferences and then opens Page9. The options menu
 * returns to Page1 or opens PageX10. Once LastCheckpointCount reaches 3, the menu can instead
 * restore each live value from its snapshot key ending in 2 and move to Page74, which also
 * replaces WeaponStat with the snapshot's weapon. Back sends the task to the background instead of
 * closing the page.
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

public class Page7 extends AppCompatActivity {

    public String Weapon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page7);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        Button goPage9 = findViewById(R.id.p9);

        goPage9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weapon is written only on the tap, not when the page opens, so leaving
                // through the menu keeps the previous WeaponStat.
                SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                String Weapon = "Iron Sword";
                // Overwrites any weapon already stored under this key.
                editor.putString("WeaponStat", Weapon);
                // commit writes synchronously before Page9 starts, so Page9 reads the new weapon.
                editor.commit();

                Intent nextPage = new Intent(Page7.this, Page9.class);
                // If Page9 is already in the task, the pages above it are cleared rather than
                // stacked.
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

            // An absent counter reads as 0, which is below the threshold of 3.
            int checkpoint = pref.getInt("LastCheckpointCount", 0);

            // Example: a stored count of 2 shows the toast and leaves every value unchanged.
            if (checkpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (checkpoint >= 3) {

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

                // If WeaponStat2 is missing, the live weapon becomes an empty string, replacing
                // the Iron Sword set by the tap.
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

                // Written by the commit after the bear trap value, because both puts share one
                // editor.
                Integer WeaponSkill = pref.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill", WeaponSkill);

                Integer bearTrap = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Started only after the restore commits finish, so Page74 reads the restored
                // values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Every item still reaches the base implementation, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Other keys go on to the default handling. Back moves the task to the background, keeping this
     * page alive.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // True for Back consumes the key so the page is not finished; the short-circuit sends only
        // other keys to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
