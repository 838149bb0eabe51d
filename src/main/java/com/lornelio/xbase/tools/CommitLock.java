/*
 * Guards against repeated submits: the first getCommitLock call wins, and later calls get false
 * until setCommitUnLock runs or, when a positive invalidTime was given, until that many
 * milliseconds pass.
 */
package com.lornelio.xbase.tools;

/**
 * 此类作用为按钮防重复点击
 */
public class CommitLock {
    private boolean   commitLock;
    private long invalidTime; //锁的有效期
    private long lockTime; //锁的起始时间

    public CommitLock() {
        this.invalidTime = 0;
    }
    public CommitLock(long invalidTime) {
        this.invalidTime = invalidTime;
    }
    
    /**
     * 获取锁
     */
    public synchronized boolean getCommitLock() {
        if(commitLock) {
            if(invalidTime ==0) {
                return false;
            }
            // Expired lock example: with invalidTime 1000 and a lock taken at 5000, a call at 5800
            // fails, while one at 6001 succeeds and restarts the window.
            if(System.currentTimeMillis() > (lockTime + invalidTime)) {
                lockTime = System.currentTimeMillis();
                commitLock = true;
                return true;
            }
            return false;
        }
        lockTime = System.currentTimeMillis();
        commitLock = true;
        return true;
    }

    /**
     * 释放锁
     */
    public synchronized void setCommitUnLock() {
        commitLock = false;
    }
}
