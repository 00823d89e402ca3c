/*
 * Marks a checkpoint whenever it is opened. onCreate stores 5 in LastCheckpointCount and 0 in
 * PlantedBearTrap, then copies each live stat in the "MyCondition" preferences onto a snapshot key
 * ending in 2. The restore code in this file, Page73 and Page75 copies those snapshot keys back
 * and then opens Page74 again, so every restore re-runs this snapshot. The p33 button moves on to
 * Page75, and the menu and Back key work as on the neighbouring pages.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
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

public class Page74 extends AppCompatActivity {
    /**
     * These public fields are set in onCreate to the live values being copied onto the snapshot
     * keys.
     */
    public Integer MoralCount2;
    public Integer Hitpoints2;
    public Integer Gold2;
    public String Armor;
    public String Weapon;
    public Integer Gem2;
    public Integer Vial2;
    public Integer assassinSneakSkillPt2;
    public Integer FlamiumSkillCount2;
    public Integer WeaponSkillCount2;
    public Integer bearTrap2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page74);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SharedPreferences myPreferances = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferances.edit();
        // 5 passes the >= 3 test in the restore code. From here on, loading the last checkpoint
        // restores stats instead of showing the "no last checkpoint" toast.
        myEditor.putInt("LastCheckpointCount", 5);
        myEditor.commit();
        // PlantedBearTrap is reset each time this page opens, including when a restore reopens it.
        // It has no snapshot key, so restoring never brings back an earlier value.
        myEditor.putInt("PlantedBearTrap", 0);
        myEditor.commit();
        // This is the reverse of the restore: each live key is read and written to its snapshot
        // key. A live key never stored is snapshotted as 0, or as an empty string for WeaponStat
        // and ArmorStat.
        MoralCount2 = myPreferances.getInt("moralCount",0);
        myEditor.putInt("moralCount2", MoralCount2);
        myEditor.commit();
        Hitpoints2 = myPreferances.getInt("hitPointCount", 0);
        myEditor.putInt("hitPointCount2", Hitpoints2);
        myEditor.commit();
        Gold2 = myPreferances.getInt("goldCount", 0);
        myEditor.putInt("goldCount2", Gold2);
        myEditor.commit();
        Weapon = myPreferances.getString("WeaponStat", "");
        myEditor.putString("WeaponStat2", Weapon);
        myEditor.commit();
        Armor = myPreferances.getString("ArmorStat", "");
        myEditor.putString("ArmorStat2", Armor);
        myEditor.commit();
        Gem2 = myPreferances.getInt("gemCount", 0);
        myEditor.putInt("gemCount2", Gem2);
        myEditor.commit();
        Vial2 = myPreferances.getInt("vialCount", 0);
        myEditor.putInt("vialCount2", Vial2);
        myEditor.commit();
        assassinSneakSkillPt2 = myPreferances.getInt("assassinSneakSkill", 0);
        myEditor.putInt("assassinSneakSkill2", assassinSneakSkillPt2);
        myEditor.commit();
        FlamiumSkillCount2 = myPreferances.getInt("FlamiumSkill", 0);
        myEditor.putInt("FlamiumSkill2", FlamiumSkillCount2);
        myEditor.commit();
        // No commit follows this put directly. WeaponSkill2 is written by the commit after
        // bearTrapCount2.
        WeaponSkillCount2 = myPreferances.getInt("WeaponSkill", 0);
        myEditor.putInt("WeaponSkill2", WeaponSkillCount2);
        bearTrap2 = myPreferances.getInt("bearTrapCount", 0);
        myEditor.putInt("bearTrapCount2", bearTrap2);
        myEditor.commit();
        myEditor.commit();


        // The same p33 id leads to Page75 here. CLEAR_TOP finishes any activities above an
        // existing Page75.
        Button goPage75 = findViewById(R.id.p33);
        goPage75.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page74.this, Page75.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.rtmm)
        {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // This is the same restore as in Page73. Reopening Page74 afterwards makes its onCreate
        // snapshot the restored values again and store 5 in LastCheckpointCount once more.
        if(item.getItemId() == R.id.lflc)
        {
            SharedPreferences myPreferances = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEditor = myPreferances.edit();
            int LastCheckpoint = myPreferances.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                Toast.makeText(Page74.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3)
            {
                Integer MoralCount = myPreferances.getInt("moralCount2", 0);
                myEditor.putInt("moralCount", MoralCount);
                myEditor.commit();

                Integer Hitpoints = myPreferances.getInt("hitPointCount2", 0);
                myEditor.putInt("hitPointCount", Hitpoints);
                myEditor.commit();

                Integer Gold = myPreferances.getInt("goldCount2", 0);
                myEditor.putInt("goldCount", Gold);
                myEditor.commit();

                myEditor.commit();

                String Weapon = myPreferances.getString("WeaponStat2", "");
                myEditor.putString("WeaponStat", Weapon);
                myEditor.commit();

                String Armor = myPreferances.getString("ArmorStat2", "");
                myEditor.putString("ArmorStat", Armor);
                myEditor.commit();

                Integer Gem = myPreferances.getInt("gemCount2", 0);
                myEditor.putInt("gemCount", Gem);
                myEditor.commit();

                Integer Vial = myPreferances.getInt("vialCount2", 0);
                myEditor.putInt("vialCount", Vial);
                myEditor.commit();

                Integer assassinSneakSkillPt = myPreferances.getInt("assassinSneakSkill2", 0);
                myEditor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                myEditor.commit();

                Integer FlamiumSkillCount = myPreferances.getInt("FlamiumSkill2", 0);
                myEditor.putInt("FlamiumSkill", FlamiumSkillCount);
                myEditor.commit();

                // As in onCreate, this put is written only by the commit that follows
                // bearTrapCount.
                Integer WeaponSkillCount = myPreferances.getInt("WeaponSkill2", 0);
                myEditor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap = myPreferances.getInt("bearTrapCount2", 0);
                myEditor.putInt("bearTrapCount", bearTrap);
                myEditor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        // SS opens PageX10 without reading or changing any preferences.
        if(item.getItemId() == R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The whole task moves to the background, so Back never steps back to an earlier story
        // page.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            moveTaskToBack(true);
            return true;
        }
        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
