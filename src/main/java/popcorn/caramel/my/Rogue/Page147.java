/*
 * Charges 5 hit points each time this page is freshly opened. When that leaves 0 or less it sends
 * the player to Page145 with CLEAR_TOP; otherwise the p33 button continues to Page150. Hit points
 * live under hitPointCount in the "MyCondition" preferences shared with the other pages. The
 * toolbar menu can return to Page1, open PageX10, or restore the checkpoint copies and open Page74
 * when LastCheckpointCount is at least 3. Back moves the task to the background.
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

public class Page147 extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page147);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Opened here so the hit point charge below can read and write it during onCreate.
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (savedInstanceState == null) {
            // This runs when the page opens, not on a recreation, so each visit costs 5. A missing
            // hitPointCount starts from 0 and is stored as -5.
            Integer HP = 0; HP = sharedPreferences.getInt("hitPointCount", HP);
            // Worked example: 12 stored becomes 7 and the player stays, while 5 becomes 0 and the
            // player is sent to Page145.
            HP = HP - 5;
            editor.putInt("hitPointCount", HP);
            editor.commit();

            // Zero counts as well as negative values. onCreate keeps going after startActivity, so
            // the layout and the p33 listener are still set up on this page.
            if (HP <=0){
                Intent nextPage;
                nextPage = new Intent(this, Page145.class);
                // Brings forward an existing Page145 in the task and finishes the pages above it.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        }


        Button goPage150 = findViewById(R.id.p33);
        goPage150.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // go to page 150
                Intent nextPage;
                nextPage = new Intent(Page147.this, Page150.class);
                // CLEAR_TOP likewise finishes the pages above an existing Page150 if one is
                // already in the task.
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
        // handle the action bar menu items.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage;
            nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        // Copies each checkpoint "2" key back to its live key, as the restore button on Page145
        // and Page146 does. A missing copy becomes 0 or an empty string, and a count under 3 only
        // shows a toast.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else if(LastCheckpoint >= 3) {
                Integer MoralCount = 0;
                MoralCount = sharedPreferences.getInt("moralCount2", MoralCount);
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = 0;
                Hitpoints = sharedPreferences.getInt("hitPointCount2", Hitpoints);
                // The restored hit points replace the value reduced in onCreate.
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = 0;
                Gold = sharedPreferences.getInt("goldCount2", Gold);
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = "";
                Weapon = sharedPreferences.getString("WeaponStat2", Weapon);
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = "";
                Armor = sharedPreferences.getString("ArmorStat2", Armor);
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem = 0;
                Gem = sharedPreferences.getInt("gemCount2", Gem);
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = 0;
                Vial = sharedPreferences.getInt("vialCount2", Vial);
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = 0;
                assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill2", assassinSneakSkillPt);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = 0;
                FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill2", FlamiumSkillCount);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = 0;
                WeaponSkillCount = sharedPreferences.getInt("WeaponSkill2", WeaponSkillCount);
                // No commit here. The pending WeaponSkill write goes out with the commit after
                // bearTrapCount.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = 0;
                bearTrap = sharedPreferences.getInt("bearTrapCount2", bearTrap);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();



                Intent nextPage;
                // Page74 opens above this page, which is not finished.
                nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage;
            nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    // when the back button is pressed, the app is moved to the background
    // instead of returning to the previous page.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling. Back moves the task to the background rather
        // than returning to the previous page.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The true argument allows the move whether or not this page is its task's root.
            moveTaskToBack(true);
        }
        // Returning true for Back consumes the key, so the superclass never sees it.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
