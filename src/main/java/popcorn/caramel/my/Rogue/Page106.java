/*
 * Shows a branching story page whose four buttons lead to Page109, Page108, PageX17 and Page107.
 * The first two can be pressed only when the matching skill stored in the MyCondition preferences
 * is at least 1. The toolbar menu returns to Page1, restores the saved checkpoint keys and opens
 * Page74, or opens PageX10. Back moves the task to the background.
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

public class Page106 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page106);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // p33 leads to Page109 and is enabled only when FlamiumSkill is 1 or more. A missing key
        // reads as 0, so for example FlamiumSkill 0 disables it and 2 enables it.
        Button choice = findViewById(R.id.p33);
        SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // The skill is read once, in onCreate. If the stored value changes while this page stays
        // alive, the button keeps its state until the activity is created again.
        int FlamiumSkillCount = myCondition.getInt("FlamiumSkill", 0);
        if(FlamiumSkillCount<1){
            choice.setEnabled(false);
        }
        else if(FlamiumSkillCount>=1){
            choice.setEnabled(true);

        }
        // Each listener is bound to the button object found just before it, so reusing the variable
        // for p34 and p35 afterwards does not move this handler.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page106.this, Page109.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // p34 leads to Page108 and follows the same rule with WeaponSkill: 0 or missing disables
        // it, and 1 or more enables it.
        choice = findViewById(R.id.p34);
        myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int WeaponSkillCount = myCondition.getInt("WeaponSkill", 0);
        if(WeaponSkillCount<1){
            choice.setEnabled(false);
        }
        else if(WeaponSkillCount>=1){
            choice.setEnabled(true);

        }
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page106.this, Page108.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // p36 (PageX17) and p35 (Page107) get no setEnabled call here, so they keep whatever state
        // the layout gives them.
        Button goPageX17 = findViewById(R.id.p36);
        goPageX17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page106.this, PageX17.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        choice = findViewById(R.id.p35);
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page106.this, Page107.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu resource provides the rtmm, lflc and SS items that are handled below.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // rtmm starts Page1 without CLEAR_TOP, unlike the buttons in onCreate.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = myCondition.edit();
            // A missing LastCheckpointCount reads as 0, so the toast shows until the count reaches
            // 3. For example, 2 is refused and 3 restores.
            int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3){
                // The block copies moral, hit points, gold, weapon, armor, gems, vials, the three
                // skills and bear traps from their "2" keys into the live keys. Missing ints
                // become 0 and missing strings become empty.
                Integer MoralCount2 = myCondition.getInt("moralCount2", 0);
                Integer moralCount = MoralCount2;
                editor.putInt("moralCount", moralCount);
                editor.commit();

                Integer Hitpoints2 = myCondition.getInt("hitPointCount2", 0);
                Integer hitPoints = Hitpoints2;
                editor.putInt("hitPointCount", hitPoints);
                editor.commit();

                Integer Gold2 = myCondition.getInt("goldCount2", 0);
                Integer goldCount = Gold2;
                editor.putInt("goldCount", goldCount);
                editor.commit();


                editor.commit();

                String WeaponStatx = myCondition.getString("WeaponStat2","");
                String WeaponStat = WeaponStatx;
                editor.putString("WeaponStat", WeaponStat);
                editor.commit();

                String ArmorStatx = myCondition.getString("ArmorStat2","");
                String ArmorStat = ArmorStatx;
                editor.putString("ArmorStat", ArmorStat);
                editor.commit();

                Integer Gem2 = myCondition.getInt("gemCount2", 0);
                Integer gemCount = Gem2;
                editor.putInt("gemCount", gemCount);
                editor.commit();

                Integer Vial2 = myCondition.getInt("vialCount2", 0);
                Integer vialCount = Vial2;
                editor.putInt("vialCount", vialCount);
                editor.commit();

                Integer assassinSneakSkillPt2 = myCondition.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = myCondition.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                // WeaponSkill is not committed on its own line. The commit after bearTrapCount
                // writes it, because both are pending on the same editor.
                Integer WeaponSkillCount2 = myCondition.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = myCondition.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 is started last, after all the copied values have been committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);

        }

        // The superclass result is returned even when one of the branches above has handled the
        // item.
        return super.onOptionsItemSelected(item);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back hides the task instead of finishing this page. Other keys go on to the default
            // handling.
            moveTaskToBack(true);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
