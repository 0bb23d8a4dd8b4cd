#!/usr/bin/env bash
# Called by Maven in generate-sources (see pom.xml): $1 the compile AARs, $2 the test AARs (class-path lists),
# $3 the stand-in portal's PKCS12 store and $4 its password.
# Unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), makes R and the
# resource apk with aapt 1, writes Robolectric's test_config.properties and makes the portal's certificate.
set -euo pipefail
cd "$(dirname "$0")"
target=target
aars=$target/aars
rm -rf "$aars" && mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

res_dirs=() extra=()
unpack() { # $1 aar, $2 classes folder
    local dir=$aars/$(basename "$1" .aar) pkg
    unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
    mkdir -p "$dir/classes"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$dir/classes"; fi
    rm -rf "$dir/classes/META-INF"
    cp -r "$dir/classes/." "$2"
    # R is generated for each package whose own classes read it; androidx.core's R is the project's own file
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ "$pkg" != androidx.core ] && grep -rqF "${pkg//.//}/R\$" "$dir/classes"; then extra+=("$pkg"); fi
}

IFS=: read -ra compile_aars <<< "${1:-}"
IFS=: read -ra test_aars <<< "${2:-}"
for aar in "${compile_aars[@]}"; do unpack "$aar" "$target/classes"; done
for aar in "${test_aars[@]}"; do
    [[ ":${1:-}:" == *":$aar:"* ]] || unpack "$aar" "$target/test-classes"
done

extra_arg=()
[ ${#extra[@]} -gt 0 ] && extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_dirs[@]}" "${extra_arg[@]}" \
    -J "$target/generated-sources/aapt" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.bririlin.ffetextesreprises
EOF

# The stand-in portal's self-signed certificate for portal.example (see stubs/portal)
[ -f "$3" ] || keytool -genkeypair -alias portal -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=portal.example -ext SAN=dns:portal.example -storetype PKCS12 \
    -keystore "$3" -storepass "$4" -keypass "$4" >/dev/null 2>&1
