package AGModifiers;

import AGArraysManager.AGArrayList;

import AGElement.AGElement;

import AGEnumerations.AGObjective;

/**
 * A sequence of acts run in order on one target (the sequence's element, else the element it is
 * applied to; each act's own element wins). Acts that do not wait run in the same frame; a waiting
 * act holds the sequence until it is finished, which takes update() calls from whoever runs the
 * sequence. loop: restarted by its element when used as an effect.
 */
public class AGActComposed extends AGActBasic
{
    public boolean loop;
    public AGArrayList<AGActBasic> acts;

    int index;
    boolean currentStarted;
    AGElement runTarget;

    public AGActComposed(boolean loop)
    {
        super(AGObjective.get(AGObjective.Constants.Composed));
        this.loop = loop;
        wait = true;
        acts = new AGArrayList<AGActBasic>();
        index = 0;
        currentStarted = false;
    }

    public void addObjective(AGActBasic act)
    {
        acts.add(act);
    }

    @Override
    public AGActComposed copy()
    {
        AGActComposed copy = new AGActComposed(loop);
        copy.init(this);
        for (int i = 0; i < acts.size(); i++)
        {
            copy.acts.add(acts.get(i).copy());
        }
        return copy;
    }

    @Override
    public void release()
    {
        acts.clear();
        runTarget = null;
        super.release();
    }

    @Override
    public void applyModifier(AGElement e)
    {
        started = true;
        time = 0.0;
        runTarget = target(e);
        index = 0;
        currentStarted = false;
        advance();
    }

    @Override
    public void update(double dt)
    {
        time += dt;
        if (index < acts.size() && currentStarted)
        {
            acts.get(index).update(dt);
        }
        advance();
    }

    void advance()
    {
        while (index < acts.size())
        {
            AGActBasic act = acts.get(index);
            if (!currentStarted)
            {
                currentStarted = true;
                act.applyModifierWithSound(runTarget, true);
            }
            if (!act.wait || act.isFinished(runTarget))
            {
                index++;
                currentStarted = false;
                continue;
            }
            return;
        }
    }

    @Override
    public boolean isFinished(AGElement e)
    {
        return started && index >= acts.size();
    }
}
