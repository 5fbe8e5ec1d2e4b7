#!/bin/bash
# process-classes step: the key file that the app reads from its assets is written by the stand-in
# server's own code (its name and separator come from the app's decoders at run time) and added to
# target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; D=$T/assets-gen
rm -rf $D; mkdir -p $D/assets
java -cp "$T/classes:$(cat $T/run.cp)" standin.StandInServer --key-asset $D/assets
(cd $D && find assets -type f -print0 | xargs -0 aapt add -f ../resources.ap_ > /dev/null)
