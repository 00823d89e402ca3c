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
 * Start of a new game. Opening this page resets every live value in "MyCondition" to its starting
 * amount.
 */
public class Page2 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //save values
        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Starting values: moral 5, hit points 10, gold 10, no weapon or armor, and every count
        // and skill at 0. Page19's changes are measured from these.
        editor.putInt("moralCount", 5);
        // Each commit writes to storage synchronously on the main thread before the next put is
        // made.
        editor.commit();
        editor.putInt("hitPointCount", 10);
        editor.commit();
        editor.putInt("goldCount", 10);
        editor.commit();
        // The text "None" marks an empty slot. It differs from the empty string that a checkpoint
        // restore falls back to.
        String Weapon = "None";
        editor.putString("WeaponStat", Weapon);
        editor.commit();
        String Armor = "None";
        editor.putString("ArmorStat", Armor);
        editor.commit();
        editor.putInt("gemCount", 0);
        editor.commit();
        editor.putInt("vialCount", 0);
        editor.commit();
        editor.putInt("assassinSneakSkill", 0);
        editor.commit();
        editor.putInt("FlamiumSkill", 0);
        editor.commit();
        editor.putInt("WeaponSkill", 0);
        editor.commit();
        editor.putInt("bearTrapCount", 0);
        editor.commit();
        // This key and the ones after it are reset here, but a checkpoint restore does not copy
        // them back.
        editor.putInt("bearCorpse", 0);
        editor.commit();
        // Each life count starts at 1 and each hut count at 10.
        editor.putInt("traderLifeCount", 1);
        editor.commit();
        editor.putInt("shamanTokenCount", 0);
        editor.commit();
        editor.putInt("shamanHutCount", 10);
        editor.commit();
        editor.putInt("shamanLifeCount", 1);
        editor.commit();
        editor.putInt("chiefHutCount", 10);
        editor.commit();
        editor.putInt("chiefLifeCount", 1);
        editor.commit();
        editor.putInt("CityInfoCount", 0);
        editor.commit();
        editor.putInt("caveGoldCount", 0);
        editor.commit();
        editor.putInt("assassinCaveInfo", 0);
        editor.commit();
        //end save of values

        Button goPage3 = findViewById(R.id.p3);
        goPage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page2.this, Page3.class);
                // CLEAR_TOP finishes any pages above an existing Page3 rather than stacking a
                // second one.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    //General code for menu bar

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm) {
            //go to page
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // The restore is reachable from the first page, but it only acts once LastCheckpointCount
        // is at least 3. That count is never reset here, so it carries over between runs.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0); //0 is the default value if don't find the prefs
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            if (LastCheckpoint >= 3 ) {
                Integer MoralCount2 = prefs.getInt("moralCount2", 0); //0 is the default value if don't find the prefs
                int MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount); //save to prefs
                editor.commit();
                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0); //0 is the default value if don't find the prefs
                int Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints); //save to prefs
                editor.commit();
                Integer Gold2 = prefs.getInt("goldCount2", 0); //0 is the default value if don't find the prefs
                int Gold = Gold2;
                editor.putInt("goldCount", Gold); //save to prefs
                editor.commit();
                editor.commit();
                String WeaponStatx = prefs.getString("WeaponStat2", ""); //"" is the default value if don't find the prefs
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon); //save to prefs
                editor.commit();
                String ArmorStatx = prefs.getString("ArmorStat2", ""); //"" is the default value if don't find the prefs
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor); //save to prefs
                editor.commit();
                Integer Gem2 = prefs.getInt("gemCount2", 0); //0 is the default value if don't find the prefs
                int Gem = Gem2;
                editor.putInt("gemCount", Gem); //save to prefs
                editor.commit();
                Integer Vial2 = prefs.getInt("vialCount2", 0); //0 is the default value if don't find the prefs
                int Vial = Vial2;
                editor.putInt("vialCount", Vial); //save to prefs
                editor.commit();
                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0); //0 is the default value if don't find the prefs
                int assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt); //save to prefs
                editor.commit();
                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0); //0 is the default value if don't find the prefs
                int FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount); //save to prefs
                editor.commit();
                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0); //0 is the default value if don't find the prefs
                int WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount); //save to prefs
                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0); //0 is the default value if don't find the prefs
                int bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap); //save to prefs
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            //go to page
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }


        // This runs for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background instead of leaving this page. Other keys go on to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back sends the app to the background instead of leaving the page
            moveTaskToBack(true);

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
