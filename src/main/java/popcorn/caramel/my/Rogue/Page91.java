/*
 * Shows a story page whose three choices route by the player's saved state in the "MyCondition"
 * preferences. Two buttons are enabled in onCreate only when their skill count is at least 1. The
 * third reads the sneak skill when clicked and picks one of two pages. The toolbar menu returns to
 * Page1, opens PageX10, or, when LastCheckpointCount is at least 3, copies each "…2" snapshot
 * value over its live key and continues at Page74. Back sends the whole task to the background
 * instead of closing the page.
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

public class Page91 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_page91 must supply toolbar, p33, p34 and p35, because findViewById returns null
        // for an id the layout lacks and the calls that follow would then throw.
        setContentView(R.layout.activity_page91);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        Button choice =findViewById(R.id.p33);
        // A missing key reads as 0, so a fresh game
        // leaves this button disabled.
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill",0);
        // The enabled state is set only here in onCreate, so if FlamiumSkill changes while this
        // page stays alive, the button keeps its old state until the activity is created again; 0
        // or any negative count disables it.
        if (FlamiumSkillCount <1)
        {
            choice.setEnabled(false);
        }else if (FlamiumSkillCount >=1){
            choice.setEnabled(true);
        }
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page91.this,Page94.class);
                // If Page94 already sits lower in this task, CLEAR_TOP closes every activity above
                // it instead of stacking another copy on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);


            }
        });


        // Reusing the variable does not disturb p33, because its listener is held by that view and
        // not by the variable.
        choice =findViewById(R.id.p34);
        // getSharedPreferences returns the same instance for the same name within the process, so
        // this reads the same store as the block above.
        sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int WeaponSkillCount = sharedPreferences.getInt("WeaponSkill",0);
        if (WeaponSkillCount <1)
        {
            choice.setEnabled(false);
        }else if (WeaponSkillCount >=1){
            choice.setEnabled(true);
        }
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page91.this,Page93.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);


            }
        });



        choice =findViewById(R.id.p35);
        // p35 is never disabled here, and the branch is chosen at click time from the value stored
        // then; for example, assassinSneakSkill 0 opens Page92 and 2 opens PageX13.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                Integer assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill",0);
                if (assassinSneakSkillPt>=1){
                    Intent nextPage = new Intent(Page91.this,PageX13.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }else
                {
                    Intent nextPage = new Intent(Page91.this,Page92.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }

            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each menu id is tested by its own if, and every path falls through to the super call at
        // the end.
        if (item.getItemId()==R.id.rtmm)
        {
            Intent nextPage = new Intent(Page91.this,Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId()==R.id.lflc)
        {

            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount",0);
            // A missing key reads as 0, so counts 0, 1 and 2 only show the toast; 3 or more
            // restores the snapshot.
            if (LastCheckpoint <3)
            {
                Toast.makeText(Page91.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >=3){

                // Each live key is overwritten by its "…2" twin; for example, goldCount2 40 and
                // goldCount 12 leave goldCount at 40, and a snapshot key never written reads as 0
                // and resets the live value to 0.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2",0);
                MoralCount2 = MoralCount2;
                editor.putInt("moralCount",MoralCount2);
                editor.commit();

                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Hitpoints2 = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints2);
                editor.commit();

                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Gold2 = Gold2;
                editor.putInt("goldCount", Gold2);
                editor.commit();

                editor.commit();

                // String stats default to "", so a missing snapshot empties WeaponStat and
                // ArmorStat.
                String WeaponStatx = sharedPreferences.getString("WeaponStat2","");
                WeaponStatx = WeaponStatx;
                editor.putString("WeaponStat", WeaponStatx);
                editor.commit();


                String ArmorStatx = sharedPreferences.getString("ArmorStat2","");
                ArmorStatx = ArmorStatx;
                editor.putString("ArmorStat", ArmorStatx);
                editor.commit();

                Integer Gem2 = sharedPreferences.getInt("gemCount2",0);
                Gem2 = Gem2;
                editor.putInt("gemCount",Gem2);
                editor.commit();

                Integer Vial2 = sharedPreferences.getInt("vialCount2",0);
                Vial2 = Vial2;
                editor.putInt("vialCount", Vial2);
                editor.commit();

                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2",0);
                assassinSneakSkillPt2 = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt2);
                editor.commit();

                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2",0);
                FlamiumSkillCount2 = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount2);
                editor.commit();

                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2",0);
                WeaponSkillCount2 = WeaponSkillCount2;
                // This put has no commit of its own; it stays pending in the editor and is written
                // by the commit after bearTrapCount.
                editor.putInt("WeaponSkill", WeaponSkillCount2);

                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2",0);
                bearTrap2 = bearTrap2;
                editor.putInt("bearTrapCount",bearTrap2);
                editor.commit();


                // commit writes synchronously, so every restored value is stored before Page74
                // starts; without CLEAR_TOP, Page74 is pushed on top of this page.
                Intent nextPage = new Intent(Page91.this,Page74.class);
                startActivity(nextPage);




            }

        }

        if (item.getItemId()==R.id.SS)
        {
            Intent nextPage = new Intent(Page91.this,PageX10.class);
            startActivity(nextPage);
        }

        // The super result is returned even when one of the branches above handled the item.
        return super.onOptionsItemSelected(item);
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The activity is not finished, so bringing the task back shows this same page.
            moveTaskToBack(true);
        }
        // Returning true for Back consumes the key so the default finish does not run; every other
        // key goes to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);}



}
