/*
 * Finishes the armor purchase offered on Page120: on first creation it takes 4 gold from goldCount
 * and stores "Chainmail" as ArmorStat in the "MyCondition" preferences, then offers one button
 * back to Page120. Because Page120 enables its armor route only while ArmorStat is "None", the
 * stored "Chainmail" keeps that enable branch from matching on later visits. The toolbar menu
 * returns to Page1, opens PageX10, or reloads the checkpoint and opens Page74.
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
 * No fields; every effect of the purchase is written to the preferences.
 */
public class Page122 extends AppCompatActivity{




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page122);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Charged when the page opens, not on a recreation, with no floor at zero. Page120 enables
        // this route only with at least 4 gold and armor "None". For example, 4 gold becomes 0.
        SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // Created on each onCreate, though only the first-creation branch writes with it.
        SharedPreferences.Editor editor = settings.edit();
        if (savedInstanceState == null) {
            // The value deducted from is whatever the last commit stored, for example the
            // goldCount a checkpoint restore wrote.
            Integer Gold = settings.getInt("goldCount", 0);
            editor.putInt("goldCount", Gold - 4);
            // Committed immediately; commit writes synchronously, so Page120 sees the new gold
            // when it reads it in onCreate.
            editor.commit();
            // Replaces any armor held; the earlier name is not saved anywhere here.
            String Armor = "Chainmail";
            editor.putString("ArmorStat", Armor);
            editor.commit();
        }

        //방향1
        Button goPage120 = findViewById(R.id.p33);

        goPage120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page122.this, Page120.class);
                // CLEAR_TOP closes this page and anything above an existing Page120, bringing that
                // page back instead of stacking another.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });



    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // True makes the inflated items visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Separate ifs: a match does not return early, so the superclass call at the end still
        // runs.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(item.getItemId() == R.id.lflc){
            SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // A count under 3, or a missing count read as 0, only shows the toast.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {

                // Every restore step reads a key ending in 2, defaulting to 0 or an empty string,
                // and puts it on the live key; one editor holds all puts, so each commit saves
                // everything put so far.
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
                // Saved by the commit after the bearTrapCount put, since the editor is shared.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Started only when the checkpoint branch has committed all values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The returned value comes from the superclass for every item.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back moves the task to the background rather than finishing this page. Other keys go on to
     * the default handling.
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
