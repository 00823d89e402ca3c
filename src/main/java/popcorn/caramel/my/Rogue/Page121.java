/*
 * Finishes the weapon purchase offered on Page120: on first creation it lowers goldCount by 4 and
 * stores "Iron Sword" as WeaponStat in the "MyCondition" preferences, then offers one button back
 * to Page120. Since Page120 only enables its weapon route for "None" or "Wooden Spike", coming
 * back there with the new weapon leaves that route's enable branch unmatched. The toolbar menu
 * returns to Page1, opens PageX10, or restores the checkpoint values and opens Page74.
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
 * No fields; the purchase lives entirely in the preferences.
 */
public class Page121 extends AppCompatActivity{




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page121);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // This runs when the page opens, not when it is recreated, so each purchase charges once.
        // There is no floor at zero; Page120 only enables this route at 4 gold or more. For
        // example, 9 gold becomes 5.
        SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // The editor is made on every creation but used only inside the first-creation branch.
        SharedPreferences.Editor editor = settings.edit();
        if (savedInstanceState == null) {
            // Read and write use the same key, so the deduction applies to whatever the last
            // commit left, including a checkpoint restore.
            Integer Gold = settings.getInt("goldCount", 0);
            editor.putInt("goldCount", Gold - 4);
            // Committed at once, so the lower gold is already stored when Page120 next reads it.
            editor.commit();
            // Overwrites the current weapon; the previous name is not kept by this page.
            String Weapon = "Iron Sword";
            editor.putString("WeaponStat", Weapon);
            editor.commit();
        }

        //방향1
        Button goPage120 = findViewById(R.id.p33);

        goPage120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page121.this, Page120.class);
                // With CLEAR_TOP, an existing Page120 in the task comes back to the top and this
                // page, above it, is closed.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });



    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // True shows the inflated menu.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // These three checks are independent ifs; each falls through to the superclass call at the
        // end.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(item.getItemId() == R.id.lflc){
            SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Any count below 3, or a missing one read as 0, shows the toast and restores nothing.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {

                // Each checkpoint key ending in 2 is copied to the live key, defaulting to 0 or an
                // empty string when missing; the shared editor means each commit writes every
                // pending put.
                Integer MoralCount2 = settings.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = settings.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = settings.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = settings.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = settings.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = settings.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = settings.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = settings.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = settings.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = settings.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // No commit of its own; the commit after the bearTrapCount put writes it.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Reached only after every restored value is committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned for every item, matched or not.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back hides the task instead of returning to Page120. Other keys go on to the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                moveTaskToBack(true);

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
