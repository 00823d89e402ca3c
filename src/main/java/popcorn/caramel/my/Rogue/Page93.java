/*
 * Awards moral and gold when the page is first created, then offers a single button onward to
 * Page99. Both rewards are read from and written back to the "MyCondition" preferences that the
 * other pages share. The toolbar menu returns to Page1, opens PageX10, or, when
 * LastCheckpointCount is at least 3, copies each "…2" snapshot value over its live key and opens
 * Page74. Back sends the task to the background.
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

public class Page93 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_page93 must supply toolbar and p33, since findViewById returns null for an id
        // the layout lacks and the following calls would throw.
        setContentView(R.layout.activity_page93);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Runs when this page is opened, so each visit adds the reward, but a recreation does not.
        // For example, moralCount 2 and goldCount 10 become 3 and 15. With no saved values they
        // become 1 and 5.
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // The editor keeps both puts pending until the single commit, so moralCount and goldCount
        // are written together.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (savedInstanceState == null) {
            Integer MoralCount = sharedPreferences.getInt("moralCount",0);
            editor.putInt("moralCount",MoralCount+1);
            Integer Gold = sharedPreferences.getInt("goldCount",0);
            editor.putInt("goldCount",Gold+5);
            // commit writes synchronously before the button is wired, so Page99 and any later page
            // read the increased values.
            editor.commit();
        }


        Button goPage99 =findViewById(R.id.p33);
        goPage99.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page93.this,Page99.class);
                // With CLEAR_TOP, if Page99 already sits lower in this task, the activities above
                // it are closed instead of another copy being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);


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

        // Each menu id is tested by its own if, and every path ends at the super call.
        if (item.getItemId()==R.id.rtmm)
        {
            Intent nextPage = new Intent(Page93.this,Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId()==R.id.lflc)
        {

            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount",0);
            // A missing key reads as 0, so 0, 1 or 2 only show the toast and 3 or more restores.
            if (LastCheckpoint <3)
            {
                Toast.makeText(Page93.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >=3){

                // The restore replaces the reward just added: for example, goldCount2 10 sets
                // goldCount back to 10 even if this page raised it to 15.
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

                // getString falls back to "", so a missing snapshot stat empties the live one.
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
                // This put is written by the commit after bearTrapCount, as the editor holds it
                // until then.
                editor.putInt("WeaponSkill", WeaponSkillCount2);

                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2",0);
                bearTrap2 = bearTrap2;
                editor.putInt("bearTrapCount",bearTrap2);
                editor.commit();


                // All restored values are committed before Page74 starts, and without CLEAR_TOP
                // this page stays beneath it.
                Intent nextPage = new Intent(Page93.this,Page74.class);
                startActivity(nextPage);




            }

        }

        if (item.getItemId()==R.id.SS)
        {
            Intent nextPage = new Intent(Page93.this,PageX10.class);
            startActivity(nextPage);
        }

        // The super result is returned even when an item above was handled.
        return super.onOptionsItemSelected(item);
    }





    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Other keys go on to the default handling. Back moves the task to the background without
        // finishing this page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(true);
        }
        // Returning true for Back consumes the key, so the framework does not also finish the
        // page.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);}


}
